/*
 * Wraps a REST call that is either already answered with plain text or still running as a Future
 * whose result is a RestResponse. A request counts as settled when it has text or has no future.
 * Storing text cancels and drops any future, so once text is set the future is not consulted
 * again. The reply methods share one path: a settled request yields a RestResponse built from the
 * text, an unfinished future yields null, and a finished one yields its result, with any failure
 * turned into stored error text.
 */
package unnamed;

import java.util.concurrent.Future;

public class RestRequest {

	public static final int FLAG_FOUR = 4;
	static final int MAX_ZOOM_LEVEL = 25;
	static final int FLAG_ONE = 1;

	/**
	 * Reply text, which stays null while the answer is still expected from the future.
	 */
	String body;
	/**
	 * Pending work whose get() result is cast to RestResponse; it is cleared whenever text is
	 * stored.
	 */
	Future future;

	/**
	 * Null text becomes an empty string, so the request is settled afterwards, and a live future
	 * is cancelled with interruption and then cleared. The guard must be -278779067 whenever
	 * either branch runs; otherwise an IllegalStateException is raised, passed to
	 * ExceptionWrapper.wrapException with a tag, and the returned value is thrown.
	 */
	public static void assignBody(RestRequest request, String body, int guard) {
		if (request == null) {
			request.setBody(body, guard);
			return;
		}

		try {
			if (null == body) {
				if (guard != -278779067) {
					throw new IllegalStateException();
				}

				body = "";
			}

			request.body = body;
			if (request.future != null) {
				if (guard != -278779067) {
					throw new IllegalStateException();
				}

				request.future.cancel(true);
				request.future = null;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qw.ag(" + ')');
		}
	}

	/**
	 * Returns true at once for a settled request and otherwise asks the future whether it is done.
	 * A settled request with a guard at or below -1892491154 throws instead.
	 */
	public final boolean isReady(int guard) {
		try {
			if (isSettled(this, (byte) -19)) {
				if (guard <= -1892491154) {
					throw new IllegalStateException();
				} else {
					return true;
				}
			} else {
				// This branch is reached only when body is null and future is non-null, so the
				// future cannot be null here.
				return future.isDone();
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qw.av(" + ')');
		}
	}

	/**
	 * The request starts settled, holding the given text or an empty string for null.
	 */
	RestRequest(String body) {
		assignBody(this, body, -278779067);
	}

	/**
	 * Returns null without blocking while the future is still running. get() is called only after
	 * isReady reports done, so it does not wait.
	 */
	public final RestResponse awaitReply(int guard) {
		try {
			if (isSettled(this, (byte) 15)) {
				if (guard <= -1110815391) {
					throw new IllegalStateException();
				} else {
					// The text goes through the one-string constructor, which puts it in the
					// response message and leaves the response body empty.
					return new RestResponse(this.body);
				}
			} else if (!isReady(2046855821)) {
				if (guard <= -1110815391) {
					throw new IllegalStateException();
				} else {
					return null;
				}
			} else {
				try {
					return (RestResponse) future.get();
				} catch (Exception e) {
					String message = "Error retrieving REST request reply";
					System.err.println(message + "\r\n" + e);
					// Storing the error text settles the request, so later calls return this
					// message without touching the future again.
					assignBody(this, message, -278779067);
					return new RestResponse(message);
				}
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qw.ae(" + ')');
		}
	}

	public final String getBody() {
		return body;
	}

	public final String getBody2() {
		return this.body;
	}

	public final String getBody3() {
		return this.body;
	}

	/**
	 * Settled means the body is non-null, or the body is null and there is no future. A guard of 4
	 * throws when the body is null, so callers pass other bytes such as -19 or 15.
	 */
	public static boolean isSettled(RestRequest request, byte guard) {
		if (request == null) {
			return request.isSettledByte(guard);
		} else {
			try {
				if (request.body == null) {
					if (guard == 4) {
						throw new IllegalStateException();
					}

					if (null != request.future) {
						return false;
					}

					if (guard == 4) {
						throw new IllegalStateException();
					}
				}

				return true;
			} catch (RuntimeException e) {
				throw ExceptionWrapper.wrapException(e, "qw.az(" + ')');
			}
		}
	}

	/**
	 * Stores the text like assignBody but without the guard check; resetBody and the static
	 * setBody do the same.
	 */
	void setBodyText(String body) {
		if (null == body) {
			body = "";
		}

		this.body = body;
		if (future != null) {
			future.cancel(true);
			future = null;
		}

	}

	public final String getBody(int guard) {
		try {
			return body;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qw.ak(" + ')');
		}
	}

	/**
	 * Starts unsettled when the future is non-null. With a null future the request is settled with
	 * null text, and the reply methods then build a response from null.
	 */
	RestRequest(Future future) {
		this.future = future;
	}

	/**
	 * Applies the same test as isSettled without the guard; the instance forms below repeat it.
	 */
	public static boolean isSettledStatic(RestRequest request) {
		return request.body != null || null == request.future;
	}

	public boolean isSettledNow() {
		return body != null || null == future;
	}

	/**
	 * Static form of fetchReply, giving the same three-way result for the given request.
	 */
	public static RestResponse takeReply(RestRequest request) {
		if (request == null)
			request.getBody();

		if (isSettled(request, (byte) -70)) {
			return new RestResponse(request.body);
		} else if (!request.isReady(-223124635)) {
			return null;
		} else {
			try {
				return (RestResponse) request.future.get();
			} catch (Exception e) {
				String message = "Error retrieving REST request reply";
				System.err.println(message + "\r\n" + e);
				assignBody(request, message, -278779067);
				return new RestResponse(message);
			}
		}
	}

	public boolean isSettledCheck() {
		return body != null || null == future;
	}

	void resetBody(String body) {
		if (null == body) {
			body = "";
		}

		this.body = body;
		if (future != null) {
			future.cancel(true);
			future = null;
		}

	}

	/**
	 * Same as isReady but without the guard check.
	 */
	public final boolean isFinished() {
		if (isSettled(this, (byte) 32)) {
			return true;
		} else {
			return future.isDone();
		}
	}

	public final RestResponse fetchReply() {
		if (isSettled(this, (byte) -16)) {
			return new RestResponse(body);
		} else if (!isReady(-1109558829)) {
			return null;
		} else {
			try {
				return (RestResponse) future.get();
			} catch (Exception e) {
				String message = "Error retrieving REST request reply";
				System.err.println(message + "\r\n" + e);
				assignBody(this, message, -278779067);
				return new RestResponse(message);
			}
		}
	}

	public final RestResponse fetchReplyNow() {
		if (isSettled(this, (byte) 15)) {
			return new RestResponse(this.body);
		} else if (!isReady(1381746121)) {
			return null;
		} else {
			try {
				return (RestResponse) future.get();
			} catch (Exception e) {
				String message = "Error retrieving REST request reply";
				System.err.println(message + "\r\n" + e);
				assignBody(this, message, -278779067);
				return new RestResponse(message);
			}
		}
	}

	public static void setBody(RestRequest request, String body) {
		if (request == null)
			request.isFinished();

		if (null == body) {
			body = "";
		}

		request.body = body;
		if (request.future != null) {
			request.future.cancel(true);
			request.future = null;
		}
	}

	public boolean isSettledFlag() {
		return body != null || null == future;
	}

	/**
	 * Instance form of assignBody, with the same guard rule for both branches.
	 */
	void setBody(String body, int guard) {
		try {
			if (null == body) {
				if (guard != -278779067) {
					throw new IllegalStateException();
				}

				body = "";
			}

			this.body = body;
			if (future != null) {
				if (guard != -278779067) {
					throw new IllegalStateException();
				}

				future.cancel(true);
				future = null;
			}

		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qw.ag(" + ')');
		}
	}

	/**
	 * Instance form of isSettled; a flag of 4 throws when the body is null.
	 */
	public boolean isSettledByte(byte flag) {
		try {
			if (body == null) {
				if (flag == 4) {
					throw new IllegalStateException();
				}

				if (null != future) {
					return false;
				}

				if (flag == 4) {
					throw new IllegalStateException();
				}
			}

			return true;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrapException(e, "qw.az(" + ')');
		}
	}
}
