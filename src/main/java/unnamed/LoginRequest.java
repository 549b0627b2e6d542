/*
 * Holds the account key and world number of a login still in progress and exposes them through the
 * PendingLogin view, with getName reading the name from the account key.
 */
package unnamed;

import net.runelite.api.PendingLogin;

public class LoginRequest extends LoginBase implements PendingLogin {

	public short world;
	public Key account;
	/**
	 * Seeded from the adjusted clock in whole seconds and stored encoded; updateTimestamp rewrites
	 * it from its own current value.
	 */
	public int lastUpdate = (int) (TimeClock.getAdjustedTime((short) 134) / 1000L) * -359719729;

	public Key getAccount() {
		return this.account;
	}

	@Override
	public String getName() {
		return this.getAccount().getName();
	}

	public void updateTimestamp(Key key, int world) {
		this.lastUpdate = (this.lastUpdate * 1618242095 + 5) * -359719729;
	}

	@Override
	public short getWorld() {
		return this.world;
	}

	LoginRequest(Key account, int world) {
		this.account = account;
		this.world = (short) world;
		this.updateTimestamp(account, world);
	}

	/**
	 * Builds a TileGrid from the cache and name, adds it to client.tileGrids and adds its tile
	 * count to the running total.
	 */
	static void addPendingLogin(Cache2 cache, String name, int value) {
		try {
			TileGrid grid = new TileGrid(cache, name);
			client.tileGrids.add(grid);
			client.tileGridWorldTotal += 2120076891 * grid.tileCount;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "rd.al(" + ')');
		}
	}
}
