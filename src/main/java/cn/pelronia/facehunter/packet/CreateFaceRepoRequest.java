/*
 * Has exactly the fields of FaceRepo, under its own type for create calls.
 */
package cn.pelronia.facehunter.packet;

public class CreateFaceRepoRequest extends FaceRepo {

}
