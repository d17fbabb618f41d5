/*
 * Request paths on the server, joined to the host and port of the client Connector picks.
 */
package cn.pelronia.facehunter;

public interface URLs {

	/**
	 * Connector's login posts here on port 11180 before any other request.
	 */
	String LOGIN = "/face/v1/framework/user/login";

	String CAMERA = "/face/v1/framework/face_video/camera";

	String FACE_REPO = "/face/v1/framework/face_image/repository";

	String FACE_REPO_CLEAR = "/face/v1/framework/face_image/repository/clear";

	String FACE_REPO_PIC = "/face/v1/framework/face_image/repository/picture";

	String SURVEILLANCE = "/face/v1/framework/face_video/surveillance";

	String SURVEILLANCE_BATCH = "/face/v1/framework/face_video/batch_surveillance";

	String SURVEILLANCE_BATCH_DEL = "/face/v1/framework/face_video/batch_surveillance/delete";

	String SUBSCRIPTION = "/face/v1/framework/face_video/subscription";
}
