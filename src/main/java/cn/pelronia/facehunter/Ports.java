/*
 * Port numbers that select which of Connector's clients carries a request.
 */
package cn.pelronia.facehunter;

public interface Ports {

	int P_11180 = 11180;

	int P_9900 = 9900;

	int P_9600 = 9600;

	int P_9200 = 9200;
}
