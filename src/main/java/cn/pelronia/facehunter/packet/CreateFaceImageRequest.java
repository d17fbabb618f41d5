/*
 * Body of an add-picture request, with the JSON keys renamed to the platform's snake_case by the
 * JSONField annotations.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

public class CreateFaceImageRequest extends Packet {
	@JSONField(name = "repository_id")
	private int repoId;
	private String name;
	/**
	 * Null Integer fields are left out of the JSON by fastjson's default serialization.
	 */
	private Integer gender;
	private String birthday;
	private Integer nation;
	@JSONField(name = "person_id")
	private String personId;
	@JSONField(name = "picture_image_content_base64")
	private String imageContent;

	public int getRepoId() {
		return repoId;
	}

	public void setRepoId(int repoId) {
		this.repoId = repoId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getGender() {
		return gender;
	}

	public void setGender(Integer gender) {
		this.gender = gender;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public Integer getNation() {
		return nation;
	}

	public void setNation(Integer nation) {
		this.nation = nation;
	}

	public String getPersonId() {
		return personId;
	}

	public void setPersonId(String personId) {
		this.personId = personId;
	}

	public String getImageContent() {
		return imageContent;
	}

	public void setImageContent(String imageContent) {
		this.imageContent = imageContent;
	}

}
