/*
 * Base for the JSON-mapped types. toString returns the object serialized by fastjson, and final
 * stops subclasses from replacing it.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.JSON;

public abstract class Packet {
	@Override
	public final String toString() {
		return JSON.toJSONString(this);
	}
}
