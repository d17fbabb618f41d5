/*
 * Maps a camera record between Java and JSON through fastjson. The @JSONField annotations bind
 * snake_case keys such as protocol_type onto camelCase fields, and the unannotated fields bind by
 * their own names. Every field is a boxed type or an object, so a key missing from the JSON leaves
 * the field null rather than 0. Because the class extends Packet, toString prints the camera as
 * its JSON text.
 */
package cn.pelronia.facehunter.packet;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

public class Camera extends Packet {

	private Integer id;
	private Integer type;
	private String name;
	/**
	 * Read from and written to the key history_repository_id, not repoId.
	 */
	@JSONField(name = "history_repository_id")
	private Integer repoId; // 归档图集的ID
	private Integer vendor; // 设备品牌ID

	@JSONField(name = "protocol_type")
	private Integer protocolType; // 通信协议

	@JSONField(name = "analyse_type")
	private Integer analyseType; // 分析类型
	private String url; // 设备地址
	/**
	 * The nested video_source object is parsed into a VideoSource, whose own fields decide what is
	 * kept from it.
	 */
	@JSONField(name = "video_source")
	private VideoSource videoSource;
	/**
	 * Bound to processed_video_uri; it is stored as given, with no check on its form.
	 */
	@JSONField(name = "processed_video_uri")
	private String processedVideoUri;
	/**
	 * enabled and processed are held as Integer rather than boolean, so the JSON numbers pass
	 * through unchanged and an absent key stays null.
	 */
	private Integer enabled; // 是否启用
	private Integer processed;
	/**
	 * Free-form extra data: fastjson fills the map with whatever JSON values it finds, so values
	 * may be strings, numbers or nested objects.
	 */
	private Map<String, Object> meta;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getRepoId() {
		return repoId;
	}

	public void setRepoId(Integer repoId) {
		this.repoId = repoId;
	}

	public Integer getVendor() {
		return vendor;
	}

	public void setVendor(Integer vendor) {
		this.vendor = vendor;
	}

	public Integer getProtocolType() {
		return protocolType;
	}

	public void setProtocolType(Integer protocolType) {
		this.protocolType = protocolType;
	}

	public Integer getAnalyseType() {
		return analyseType;
	}

	public void setAnalyseType(Integer analyseType) {
		this.analyseType = analyseType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public VideoSource getVideoSource() {
		return videoSource;
	}

	public void setVideoSource(VideoSource videoSource) {
		this.videoSource = videoSource;
	}

	public String getProcessedVideoUri() {
		return processedVideoUri;
	}

	public void setProcessedVideoUri(String processedVideoUri) {
		this.processedVideoUri = processedVideoUri;
	}

	public Integer getEnabled() {
		return enabled;
	}

	public void setEnabled(Integer enabled) {
		this.enabled = enabled;
	}

	public Integer getProcessed() {
		return processed;
	}

	public void setProcessed(Integer processed) {
		this.processed = processed;
	}

	public Map<String, Object> getMeta() {
		return meta;
	}

	public void setMeta(Map<String, Object> meta) {
		this.meta = meta;
	}

}
