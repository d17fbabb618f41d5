/*
 * Lists and modifies cameras through the Connector on port 9900.
 */
package cn.pelronia.facehunter.manager;

import cn.pelronia.facehunter.Connector;
import cn.pelronia.facehunter.Manager;
import cn.pelronia.facehunter.Ports;
import cn.pelronia.facehunter.URLs;
import cn.pelronia.facehunter.packet.Camera;
import cn.pelronia.facehunter.packet.GetCamerasResponse;
import cn.pelronia.facehunter.packet.Response;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 摄像头管理器
 */
public class CameraManager extends Manager{

	private static Logger logger = LoggerFactory.getLogger(CameraManager.class);

	public CameraManager(Connector connector) {
		super(connector);
	}


	/**
	 * Returns the server's camera list on success, and an empty list rather than null when the
	 * server reports failure.
	 */
	public List<Camera> list(){

		return connector.get(Ports.P_9900, URLs.CAMERA, null, GetCamerasResponse.class, r -> {
			if (r.isSuccess()) {
				return r.getCameras();
			} else {
				logger.error("获取摄像头列表失败，response:{}", r);
			}
			return Collections.emptyList();
		});
	}


	public void modify(Camera camera){

		// The reply is only logged, and the callback's null result is discarded, so callers are
		// never told of a failure.
		connector.put(Ports.P_9900, URLs.CAMERA, camera, Response.class, r -> {
			if (!r.isSuccess())
				logger.error("修改摄像头失败，response:{}", r);
			return null;
		});
	}
}
