/*
 * Holds one member's id, avatar URL, user type, name and subtitle for the member list. reset also
 * calls onReset after the superclass reset.
 */
package module.wall;

import module.common.model.ResettableModel;

/**
 * A model class.
 * 
 *
 */
public class MemberItem extends ResettableModel {


	public String memberId;

	public String avatarUrl;
    public String userType;
    public String name;
    public String subtitle;

    @Override
    public void reset() {
        super.reset();
        onReset();
    }

}
