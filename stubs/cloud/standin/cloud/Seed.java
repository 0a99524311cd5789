package standin.cloud;

/** The records the cloud stand-in starts with that several route groups share: the installer's account and company. */
public final class Seed {
    public static final String USER_ID = "1001";
    public static final String COMPANY_ID = "2001";
    public static final String PHONE = "13800000001";
    public static final String EMAIL = "installer@example.com";
    public static final String PASSWORD = "123456";
    public static final String NAME = "Installer";

    private Seed() {
    }
}
