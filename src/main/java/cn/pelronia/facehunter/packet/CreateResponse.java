/*
 * Reply to a create call, adding the new object's id, which is 0 if absent.
 */
package cn.pelronia.facehunter.packet;

public class CreateResponse extends Response {
	private int id;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

}
