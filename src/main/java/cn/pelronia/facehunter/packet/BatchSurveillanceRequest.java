/*
 * Request that carries several surveillances to create in one call, sent under the JSON key
 * surveillances.
 */
package cn.pelronia.facehunter.packet;

import java.util.List;

public class BatchSurveillanceRequest extends Packet {
	private List<Surveillance> surveillances;

	public List<Surveillance> getSurveillances() {
		return surveillances;
	}

	public void setSurveillances(List<Surveillance> surveillances) {
		this.surveillances = surveillances;
	}

}
