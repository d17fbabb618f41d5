/*
 * Login body sent as the JSON fields name and password. The only constructor takes both values, so
 * code that builds one must have both at hand.
 */
package cn.pelronia.facehunter.packet;

public class LoginRequest extends Packet {
	private String name;
	private String password; // 密码的MD5

	public LoginRequest(String name, String password) {
		this.name = name;
		this.password = password;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
