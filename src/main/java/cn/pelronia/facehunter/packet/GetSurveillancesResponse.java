/*
 * Reply to the surveillance list call; the entries arrive under the JSON key results, and the list
 * stays null if that key is missing.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetSurveillancesResponse extends Response {
	@JSONField(name = "results")
	private List<Surveillance> surveillances;

	public List<Surveillance> getSurveillances() {
		return surveillances;
	}

	public void setSurveillances(List<Surveillance> surveillances) {
		this.surveillances = surveillances;
	}

}
