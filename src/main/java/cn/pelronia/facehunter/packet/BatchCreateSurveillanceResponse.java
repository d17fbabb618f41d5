/*
 * Holds the reply to a batch create, with one CreateSurveillanceResponse for each entry, read from
 * the JSON key "results" by field name.
 */
package cn.pelronia.facehunter.packet;

import java.util.List;

public class BatchCreateSurveillanceResponse extends Response {
	private List<CreateSurveillanceResponse> results;

	public List<CreateSurveillanceResponse> getResults() {
		return results;
	}

	public void setResults(List<CreateSurveillanceResponse> results) {
		this.results = results;
	}
	
}
