/*
 * Adds nothing to Surveillance, so it serializes with exactly the same keys.
 */
package cn.pelronia.facehunter.packet;

public class CreateSurveillanceRequest extends Surveillance {

}
