/*
 * Has exactly the fields of FaceRepo, under its own type for modify calls.
 */
package cn.pelronia.facehunter.packet;

public class ModifyFaceRepoRequest extends FaceRepo {

}
