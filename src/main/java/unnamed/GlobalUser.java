package unnamed;

/** The user of the in-app purchase service: the id the server gave and the bound phone number. */
public class GlobalUser {
    private long userId;
    private String phone;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
