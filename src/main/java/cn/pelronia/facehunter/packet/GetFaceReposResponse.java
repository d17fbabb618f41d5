/*
 * Reads a list of face repositories. The JSON key "results" is bound onto faceRepos, so the Java
 * name differs from the name used on the wire.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetFaceReposResponse extends Response {
	@JSONField(name = "results")
	private List<FaceRepo> faceRepos;

	public List<FaceRepo> getFaceRepos() {
		return faceRepos;
	}

	public void setFaceRepos(List<FaceRepo> faceRepos) {
		this.faceRepos = faceRepos;
	}

}
