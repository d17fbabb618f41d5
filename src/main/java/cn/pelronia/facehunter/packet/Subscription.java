/*
 * One subscription as the platform stores it: an id and its conditions held as a JSON string.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

public class Subscription extends Packet {
	private Integer id;
	@JSONField(name = "desc")
	private String descStr; // 订阅条件，Description的JSON字符串
	/**
	 * Neither written nor read as JSON, so it stays null unless code fills it from descStr.
	 */
	@JSONField(serialize = false, deserialize = false)
	private Description desc;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getDescStr() {
		return descStr;
	}

	public void setDescStr(String descStr) {
		this.descStr = descStr;
	}

	public Description getDesc() {
		return desc;
	}

	public void setDesc(Description desc) {
		this.desc = desc;
	}

}
