/*
 * Maps a face repository record, including its counts, flags and lineage, between Java and JSON
 * through fastjson. Most fields are primitives, so a key missing from the JSON reads as 0 or false
 * and cannot be told apart from a real zero. Through Packet, toString prints the repository as
 * JSON.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class FaceRepo extends Packet {
	private int id;
	private String name;
	private String comment;
	/**
	 * Held as a long, so a number beyond int range still fits.
	 */
	@JSONField(name = "create_time")
	private long createTime;
	private String creator;
	/**
	 * The three picture counts are stored exactly as received, and nothing here relates them to
	 * each other.
	 */
	@JSONField(name = "face_image_num")
	private int faceImageNum;
	@JSONField(name = "failed_picture_num")
	private int failedPictureNum;
	@JSONField(name = "total_picture_num")
	private int totalPictureNum;
	/**
	 * Visibility is held as an int while writability is a boolean, so the two flags are read and
	 * compared differently.
	 */
	@JSONField(name = "is_visible")
	private int visible;
	@JSONField(name = "is_writable")
	private boolean writable;
	/**
	 * Stays null when predecessor_ids is absent, so check it before iterating.
	 */
	@JSONField(name = "predecessor_ids")
	private int[] predecessorIds;
	private int type;
	/**
	 * Free-form extra data, filled by fastjson with whatever JSON values it finds.
	 */
	private Map<String, Object> meta;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public int getFaceImageNum() {
		return faceImageNum;
	}

	public void setFaceImageNum(int faceImageNum) {
		this.faceImageNum = faceImageNum;
	}

	public int getFailedPictureNum() {
		return failedPictureNum;
	}

	public void setFailedPictureNum(int failedPictureNum) {
		this.failedPictureNum = failedPictureNum;
	}

	public int getTotalPictureNum() {
		return totalPictureNum;
	}

	public void setTotalPictureNum(int totalPictureNum) {
		this.totalPictureNum = totalPictureNum;
	}

	public int getVisible() {
		return visible;
	}

	public void setVisible(int visible) {
		this.visible = visible;
	}

	public boolean isWritable() {
		return writable;
	}

	public void setWritable(boolean writable) {
		this.writable = writable;
	}

	public int[] getPredecessorIds() {
		return predecessorIds;
	}

	public void setPredecessorIds(int[] predecessorIds) {
		this.predecessorIds = predecessorIds;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public Map<String, Object> getMeta() {
		return meta;
	}

	public void setMeta(Map<String, Object> meta) {
		this.meta = meta;
	}

}
