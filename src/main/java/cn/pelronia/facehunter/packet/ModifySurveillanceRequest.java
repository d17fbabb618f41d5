/*
 * Identical to Surveillance in fields and keys; only the type separates it from a create request.
 */
package cn.pelronia.facehunter.packet;

public class ModifySurveillanceRequest extends Surveillance {

}
