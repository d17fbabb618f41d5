/*
 * Runs the library against the platform at the given host. It lists the cameras, creates a
 * repository, and adds one face read from the image file. It then watches the first camera against
 * that repository at threshold 0.8, subscribes to hits on both, and prints the lists.
 */
package cn.pelronia.facehunter;

import cn.pelronia.facehunter.bean.Face;
import cn.pelronia.facehunter.packet.Camera;
import cn.pelronia.facehunter.packet.CreateFaceRepoRequest;
import cn.pelronia.facehunter.packet.Description;
import cn.pelronia.facehunter.packet.Subscription;
import cn.pelronia.facehunter.packet.Surveillance;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * The library as a caller uses it. Arguments: host, user, password, image file.
 */
public class Example {

	public static void main(String[] args) throws IOException {

		// Connector takes the user and password before the host, so args[1] and args[2] are passed
		// ahead of args[0].
		FaceHunter hunter = new FaceHunter(new Connector(args[1], args[2], args[0],
				new int[]{Ports.P_11180, Ports.P_9900, Ports.P_9600}));

		List<Camera> cameras = hunter.getCameraManager().list();
		System.out.println("cameras: " + cameras);

		CreateFaceRepoRequest repo = new CreateFaceRepoRequest();
		repo.setName("visitors");
		int repoId = hunter.getFaceRepoManager().create(repo);

		Face face = new Face();
		face.setName("Zhang San");
		face.setImageData(Files.readAllBytes(Paths.get(args[3])));
		System.out.println("face added: " + hunter.getFaceRepoManager().addFace(face, repoId));

		// Throws IndexOutOfBoundsException if the platform lists no cameras.
		int cameraId = cameras.get(0).getId();
		hunter.getSurveillanceManager().create(new Surveillance(cameraId, repoId, 0.8));

		Description desc = new Description();
		desc.setHit(true);
		desc.setHitIn(new int[]{repoId});
		desc.setCameraId(new int[]{cameraId});
		Subscription subscription = new Subscription();
		// The Description is turned into JSON by hand and stored in descStr, because Subscription
		// never serializes its desc field.
		subscription.setDescStr(JSON.toJSONString(desc));
		hunter.getSubscriptionManager().create(subscription);

		System.out.println("face repositories: " + hunter.getFaceRepoManager().list());
		System.out.println("surveillances: " + hunter.getSurveillanceManager().list());
		for (Subscription s : hunter.getSubscriptionManager().list())
			System.out.println("subscription " + s.getId() + ", description: " + JSON.toJSONString(s.getDesc()));
	}
}
