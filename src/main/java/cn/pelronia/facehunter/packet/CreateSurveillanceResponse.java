/*
 * Reads the result of creating one surveillance, mapping camera_id and repository onto primitive
 * ints, so a missing key reads as 0.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

public class CreateSurveillanceResponse extends CreateResponse {
	@JSONField(name = "camera_id")
	private int cameraId;
	/**
	 * The key here is "repository", while Surveillance uses "repository_id", so changing one name
	 * leaves the other unchanged.
	 */
	@JSONField(name = "repository")
	private int repoId;

	public int getCameraId() {
		return cameraId;
	}

	public void setCameraId(int cameraId) {
		this.cameraId = cameraId;
	}

	public int getRepoId() {
		return repoId;
	}

	public void setRepoId(int repoId) {
		this.repoId = repoId;
	}

}
