package net.runelite.api;

/** Stand-in for the host API type of the same name: a spot animation on an actor. */
public interface ActorSpotAnim {
	int getId();

	void setId(int id);

	int getHeight();

	void setHeight(int height);

	int getStartCycle();

	void setStartCycle(int startCycle);

	int getCycle();

	void setCycle(int cycle);

	int getFrame();

	void setFrame(int frame);
}
