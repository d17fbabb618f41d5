/*
 * Lists, creates and removes subscriptions through the Connector on port 9900. On failure it
 * returns an empty list, -1 or false.
 */
package cn.pelronia.facehunter.manager;

import cn.pelronia.facehunter.Connector;
import cn.pelronia.facehunter.Manager;
import cn.pelronia.facehunter.Ports;
import cn.pelronia.facehunter.URLs;
import cn.pelronia.facehunter.packet.CreateResponse;
import cn.pelronia.facehunter.packet.Description;
import cn.pelronia.facehunter.packet.GetSubscriptionResponse;
import cn.pelronia.facehunter.packet.Response;
import cn.pelronia.facehunter.packet.Subscription;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SubscriptionManager extends Manager{

	private static Logger logger = LoggerFactory.getLogger(SubscriptionManager.class);

	public SubscriptionManager(Connector connector) {
		super(connector);
	}


	public List<Subscription> list(){

		return connector.get(Ports.P_9900, URLs.SUBSCRIPTION, null, GetSubscriptionResponse.class, r -> {
			if (r.isSuccess()){

				// Each description arrives as a JSON string. A non-empty one is parsed into a
				// Description, and an empty one is set to null, so both absent forms read the
				// same.
				r.getSubscriptions().forEach(e->{

					String descStr = e.getDescStr();
					if (descStr!=null && !descStr.isEmpty()) {
						e.setDesc(JSON.parseObject(descStr, Description.class));
					}else {
						e.setDescStr(null);
					}

				});
				return r.getSubscriptions();
			}
			logger.error("获取订阅列表失败，response:{}",r);
			return Collections.emptyList();
		});
	}


	/**
	 * The Subscription itself is sent as the request body. Returns the new id, or -1 on failure.
	 */
	public int create(Subscription request){

		return connector.post(Ports.P_9900, URLs.SUBSCRIPTION, request, CreateResponse.class, r -> {
			if (r.isSuccess())
				return r.getId();
			logger.error("创建订阅失败，response:{}",r);
			return -1;
		});
	}


	public boolean remove(int id){

		Map<String,Object> params = new HashMap<>();
		params.put("id",id);

		// The id is sent as the query parameter id.
		return connector.delete(Ports.P_9900, URLs.SUBSCRIPTION, params, Response.class, r -> {
			if (!r.isSuccess())
				logger.error("移除订阅失败，response:{}",r);
			return r.isSuccess();
		});
	}
}
