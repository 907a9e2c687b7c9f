/*
 * Holds a user's id, type, image link and logo link. reset clears the id and type, then runs the
 * base reset and onReset.
 */
package module.connect;

import module.common.model.ResettableModel;

public class InvitationItem extends ResettableModel {

    public String userId;
    public String userType;
    public String imageUrl;
    public String logoUrl;

    @Override
    public void reset() {
        userId = null;
        userType = null;

        super.reset();
        onReset();
    }
}
