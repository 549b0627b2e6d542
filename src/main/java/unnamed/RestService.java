package unnamed;

/** The title screen's logo. */
public class RestService {
    static Entry logo;
}
