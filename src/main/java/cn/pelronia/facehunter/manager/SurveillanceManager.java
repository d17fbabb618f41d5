/*
 * Manages surveillance tasks, each pairing a camera id and a repository id with a threshold,
 * through the Connector on port 9900. create and modify copy only the fields they need from a
 * Surveillance into a request packet, while batchCreate sends the given list unchanged. list,
 * create, modify and remove return an empty list, -1 or false on failure.
 */
package cn.pelronia.facehunter.manager;

import cn.pelronia.facehunter.Connector;
import cn.pelronia.facehunter.Manager;
import cn.pelronia.facehunter.Ports;
import cn.pelronia.facehunter.URLs;
import cn.pelronia.facehunter.packet.BatchCreateSurveillanceResponse;
import cn.pelronia.facehunter.packet.BatchSurveillanceRequest;
import cn.pelronia.facehunter.packet.CreateResponse;
import cn.pelronia.facehunter.packet.CreateSurveillanceRequest;
import cn.pelronia.facehunter.packet.CreateSurveillanceResponse;
import cn.pelronia.facehunter.packet.GetSurveillancesResponse;
import cn.pelronia.facehunter.packet.ModifySurveillanceRequest;
import cn.pelronia.facehunter.packet.Response;
import cn.pelronia.facehunter.packet.Surveillance;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SurveillanceManager extends Manager {

	private static Logger logger = LoggerFactory.getLogger(SurveillanceManager.class);

	public SurveillanceManager(Connector connector) {
		super(connector);
	}


	public List<Surveillance> list(){

		return connector.get(Ports.P_9900, URLs.SURVEILLANCE, null, GetSurveillancesResponse.class, r -> {
			if (r.isSuccess())
				return r.getSurveillances();
			logger.error("获取布控列表失败，response:{}",r);
			return Collections.emptyList();
		});
	}


	public int create(Surveillance surveillance){

		// Only the camera id, repository id and threshold are sent, so any id on the argument is
		// left out. The returned value is the id from the reply, or -1 on failure.
		CreateSurveillanceRequest request = new CreateSurveillanceRequest();
		request.setCameraId(surveillance.getCameraId());
		request.setRepoId(surveillance.getRepoId());
		request.setThreshold(surveillance.getThreshold());

		return connector.post(Ports.P_9900, URLs.SURVEILLANCE, request, CreateResponse.class, r -> {
			if (r.isSuccess())
				return r.getId();

			logger.error("创建布控失败，response:{}",r);
			return -1;
		});
	}


	public List<CreateSurveillanceResponse> batchCreate(List<Surveillance> surveillances){

		logger.debug("开始批量布控:{}",surveillances);

		BatchSurveillanceRequest request = new BatchSurveillanceRequest();
		request.setSurveillances(surveillances);

		logger.debug("请求报文:{}",request);

		// No success check is made here. The callback returns the per-item results from the reply
		// unchanged, so callers must inspect each CreateSurveillanceResponse themselves.
		return connector.post(Ports.P_9900, URLs.SURVEILLANCE_BATCH, request, BatchCreateSurveillanceResponse.class, r -> {
			logger.debug("响应报文:{}",r);
			return r.getResults();
		});
	}


	public boolean modify(Surveillance surveillance){

		// Unlike create, modify also sends the id, which picks the task to change.
		ModifySurveillanceRequest request = new ModifySurveillanceRequest();
		request.setId(surveillance.getId());
		request.setCameraId(surveillance.getCameraId());
		request.setRepoId(surveillance.getRepoId());
		request.setThreshold(surveillance.getThreshold());

		return connector.put(Ports.P_9900, URLs.SURVEILLANCE, request, Response.class, r -> {
			if (!r.isSuccess())
				logger.error("修改布控失败，response:{}",r);
			return r.isSuccess();
		});
	}


	public boolean remove(int id){

		Map<String,Object> params = new HashMap<>();
		params.put("id",id);

		// The id travels in the query string. Returns true only when the server reports success.
		return connector.delete(Ports.P_9900, URLs.SURVEILLANCE, params, Response.class, r -> {
			if (r.isSuccess())
				return true;
			logger.error("移除布控失败，response:{}",r);
			return false;
		});
	}
}
