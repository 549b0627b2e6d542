package unnamed;

/**
 * Base of a pending login: a deque node, so pending logins can wait in a NodeDeque2.
 */
public class LoginBase extends SceneEntity {
}
