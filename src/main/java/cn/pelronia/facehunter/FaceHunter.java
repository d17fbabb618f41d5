/*
 * Builds managers for cameras, face repositories, surveillance tasks and subscriptions on one
 * shared Connector. They therefore share its login session and its per-port clients, and each
 * manager is reached through a getter.
 */
package cn.pelronia.facehunter;

import cn.pelronia.facehunter.manager.CameraManager;
import cn.pelronia.facehunter.manager.FaceRepoManager;
import cn.pelronia.facehunter.manager.SubscriptionManager;
import cn.pelronia.facehunter.manager.SurveillanceManager;

public class FaceHunter {

	private Connector connector;

	/** 摄像头管理器 */
	private CameraManager cameraManager;

	/** 人脸库管理器 */
	private FaceRepoManager faceRepoManager;

	/** 布控管理器 */
	private SurveillanceManager surveillanceManager;

	/** 订阅管理器 */
	private SubscriptionManager subscriptionManager;


	/**
	 * The managers are created once here, and each getter returns the same instance every time.
	 */
	public FaceHunter(Connector connector) {

		this.connector = connector;

		this.cameraManager = new CameraManager(this.connector);

		this.faceRepoManager = new FaceRepoManager(this.connector);

		this.surveillanceManager = new SurveillanceManager(this.connector);

		this.subscriptionManager = new SubscriptionManager(this.connector);
	}


	public CameraManager getCameraManager() {
		return cameraManager;
	}

	public FaceRepoManager getFaceRepoManager() {
		return faceRepoManager;
	}

	public SurveillanceManager getSurveillanceManager() {
		return surveillanceManager;
	}

	public SubscriptionManager getSubscriptionManager() {
		return subscriptionManager;
	}
}
