/*
 * Reply to the subscription list call, read from the JSON key results; each entry carries its
 * conditions only as the descStr string.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetSubscriptionResponse extends Response {
	@JSONField(name = "results")
	private List<Subscription> subscriptions;

	public List<Subscription> getSubscriptions() {
		return subscriptions;
	}

	public void setSubscriptions(List<Subscription> subscriptions) {
		this.subscriptions = subscriptions;
	}

}
