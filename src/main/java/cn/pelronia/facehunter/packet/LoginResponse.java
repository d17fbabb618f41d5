/*
 * Login reply that adds the session id, read from the JSON key session_id; it is null if none was
 * sent.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

public class LoginResponse extends Response {
	@JSONField(name = "session_id")
	private String sessionId;

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
