/*
 * Base for the managers, holding the Connector they send requests through.
 */
package cn.pelronia.facehunter;

public abstract class Manager {

	protected Connector connector;

	public Manager(Connector connector) {
		this.connector = connector;
	}
}
