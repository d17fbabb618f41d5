/*
 * Fields that every platform reply shares: a status code and a message.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

public class Response extends Packet {
	private Integer rtn; // 0 为成功
	private String message;

	public Integer getRtn() {
		return rtn;
	}

	public void setRtn(Integer rtn) {
		this.rtn = rtn;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Left out of serialization, so writing a Response adds no success key; a null rtn counts as
	 * failure instead of throwing when unboxed.
	 */
	@JSONField(serialize = false)
	public boolean isSuccess() {
		return rtn != null && rtn == 0;
	}

}
