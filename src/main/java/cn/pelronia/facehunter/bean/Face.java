/*
 * A plain holder for one person's details and raw picture bytes, passed with a repository id to
 * addFace. Its fields mirror those of CreateFaceImageRequest, except that the picture is a byte
 * array here rather than Base64 text.
 */
package cn.pelronia.facehunter.bean;

public class Face {
	private String name;
	/**
	 * Gender and nation are Integer, so null can mean not given.
	 */
	private Integer gender; // 性别
	private String birthday; // 出生日期，yyyy-MM-dd
	private Integer nation; // 民族
	private String personId; // 身份证号
	private byte[] imageData; // 人脸图片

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

	public byte[] getImageData() {
		return imageData;
	}

	/**
	 * Keeps the caller's array itself, not a copy, so later changes to that array show here.
	 */
	public void setImageData(byte[] imageData) {
		this.imageData = imageData;
	}

}
