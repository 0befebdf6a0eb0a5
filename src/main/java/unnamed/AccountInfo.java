package unnamed;

/** The signed-in account the backend answers with; a usable account has a nickname. */
public class AccountInfo {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
