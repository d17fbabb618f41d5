/*
 * An empty packet type with no fields of its own.
 */
package cn.pelronia.facehunter.packet;

public class VideoSource extends Packet {

}
