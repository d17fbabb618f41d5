/*
 * Manages face repositories through the Connector: listing, creating, modifying, removing and
 * clearing them on port 9900, and adding a face picture on port 9600. Each method turns the
 * server's reply into a plain value. On failure it logs the reply and returns an empty list, -1 or
 * false.
 */
package cn.pelronia.facehunter.manager;

import cn.pelronia.facehunter.Connector;
import cn.pelronia.facehunter.Manager;
import cn.pelronia.facehunter.Ports;
import cn.pelronia.facehunter.URLs;
import cn.pelronia.facehunter.bean.Face;
import cn.pelronia.facehunter.packet.ClearFaceRepoRequest;
import cn.pelronia.facehunter.packet.CreateFaceImageRequest;
import cn.pelronia.facehunter.packet.CreateFaceRepoRequest;
import cn.pelronia.facehunter.packet.CreateResponse;
import cn.pelronia.facehunter.packet.FaceRepo;
import cn.pelronia.facehunter.packet.GetFaceReposResponse;
import cn.pelronia.facehunter.packet.ModifyFaceRepoRequest;
import cn.pelronia.facehunter.packet.Response;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FaceRepoManager extends Manager {

	private static Logger logger = LoggerFactory.getLogger(FaceRepoManager.class);


	public FaceRepoManager(Connector connector) {
		super(connector);
	}


	public List<FaceRepo> list(){

		return connector.get(Ports.P_9900, URLs.FACE_REPO, null, GetFaceReposResponse.class, r -> {
			if (r.isSuccess())
				return r.getFaceRepos();

			logger.error("获取人脸库列表失败，response:{}",r);
			return Collections.emptyList();
		});
	}


	/**
	 * Returns the new repository's id, or -1 when the server reports failure.
	 */
	public int create(CreateFaceRepoRequest request){

		return connector.post(Ports.P_9900, URLs.FACE_REPO, request, CreateResponse.class, r -> {
			if (r.isSuccess())
				return r.getId();
			logger.error("创建人脸库失败，response:{}",r);
			return -1;
		});
	}


	public boolean modify(ModifyFaceRepoRequest request){

		return connector.put(Ports.P_9900, URLs.FACE_REPO, request, Response.class, r -> {
			if (!r.isSuccess())
				logger.error("修改人脸库失败，response:{}",r);
			return r.isSuccess();
		});
	}


	/**
	 * The id travels in the query string as id=<id>, not in a body.
	 */
	public boolean remove(int id){

		Map<String,Object> params = new HashMap<>();
		params.put("id",id);

		return connector.delete(Ports.P_9900, URLs.FACE_REPO, params, Response.class, r -> {
			if (!r.isSuccess())
				logger.error("移除人脸库失败，response:{}",r);
			return r.isSuccess();
		});
	}


	/**
	 * Clearing is a POST to its own path with the id in a JSON body, unlike remove.
	 */
	public boolean clear(int id){

		ClearFaceRepoRequest request = new ClearFaceRepoRequest();
		request.setId(id);

		return connector.post(Ports.P_9900, URLs.FACE_REPO_CLEAR, request, Response.class, r -> {
			if (!r.isSuccess())
				logger.error("清空人脸库失败，response:{}",r);
			return r.isSuccess();
		});
	}


	/**
	 * Copies the person fields from face into the request. The image bytes are sent as a Base64
	 * string, so a 3-byte image becomes 4 characters.
	 */
	public boolean addFace(Face face,int repoId){

		CreateFaceImageRequest request = new CreateFaceImageRequest();

		request.setRepoId(repoId);
		request.setName(face.getName());
		request.setGender(face.getGender());
		request.setBirthday(face.getBirthday());
		request.setNation(face.getNation());
		request.setPersonId(face.getPersonId());

		String imageContent = Base64.encodeBase64String(face.getImageData());
		request.setImageContent(imageContent);

		// Picture uploads go to port 9600, not to 9900 like the other repository calls.
		return connector.post(Ports.P_9600, URLs.FACE_REPO_PIC, request, Response.class, r -> {
			if (!r.isSuccess())
				logger.error("添加人脸失败，response:{}",r);
			return r.isSuccess();
		});
	}
}
