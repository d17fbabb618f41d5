/*
 * Request that carries only a repository id; left unset, the id is 0.
 */
package cn.pelronia.facehunter.packet;

public class ClearFaceRepoRequest extends Packet {
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
