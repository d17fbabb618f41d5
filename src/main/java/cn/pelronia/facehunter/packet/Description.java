/*
 * Holds a hit description: whether something matched, the type of target and the repository and
 * camera IDs involved. It does not extend Packet, so toString is the default from Object.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

public class Description {
	/**
	 * hit is a primitive boolean, so an absent is_hit reads as false, while hitType is boxed and
	 * reads as null.
	 */
	@JSONField(name = "is_hit")
	private boolean hit;
	@JSONField(name = "hit_type")
	private Integer hitType; // 命中目标类型
	/**
	 * Both arrays stay null when their key is absent, so check them before iterating.
	 */
	@JSONField(name = "hit_in")
	private int[] hitIn; // 命中目标或资料图集ID
	@JSONField(name = "camera_id")
	private int[] cameraId; // 产生数据的设备ID

	public boolean isHit() {
		return hit;
	}

	public void setHit(boolean hit) {
		this.hit = hit;
	}

	public Integer getHitType() {
		return hitType;
	}

	public void setHitType(Integer hitType) {
		this.hitType = hitType;
	}

	public int[] getHitIn() {
		return hitIn;
	}

	public void setHitIn(int[] hitIn) {
		this.hitIn = hitIn;
	}

	public int[] getCameraId() {
		return cameraId;
	}

	public void setCameraId(int[] cameraId) {
		this.cameraId = cameraId;
	}

}
