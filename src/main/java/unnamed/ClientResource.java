package unnamed;

/** A resource the client can make current (ResourceRegistry.current); no members are read yet. */
public class ClientResource {
}
