/*
 * Links a camera to a face repository with a match threshold, serialized under the keys id,
 * camera_id, repository_id and threshold. It is the shared body of the create and modify requests.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

public class Surveillance extends Packet {
	/**
	 * id is boxed, so a new surveillance can leave it null, while the primitive cameraId and
	 * repoId default to 0.
	 */
	private Integer id;
	@JSONField(name = "camera_id")
	private int cameraId;
	@JSONField(name = "repository_id")
	private int repoId;
	private double threshold;

	/**
	 * Lets fastjson build an empty instance during parsing and then fill it through the setters.
	 */
	public Surveillance() {
	}

	/**
	 * Leaves id null, which suits a record that has no ID yet.
	 */
	public Surveillance(int cameraId, int repoId, double threshold) {
		super();
		this.cameraId = cameraId;
		this.repoId = repoId;
		this.threshold = threshold;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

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

	public double getThreshold() {
		return threshold;
	}

	public void setThreshold(double threshold) {
		this.threshold = threshold;
	}

}
