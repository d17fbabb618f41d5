/*
 * Reply to the camera list call; the cameras arrive under the JSON key results, and the list stays
 * null if that key is missing.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetCamerasResponse extends Response {
	@JSONField(name = "results")
	private List<Camera> cameras;

	public List<Camera> getCameras() {
		return cameras;
	}

	public void setCameras(List<Camera> cameras) {
		this.cameras = cameras;
	}

}
