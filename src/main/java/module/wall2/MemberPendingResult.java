/*
 * Holds the group details and member list parsed from the pending-members reply. reset nulls them,
 * then runs the base reset and onReset.
 */
package module.wall2;

import java.util.List;

import module.common.model.ResettableModel;

public class MemberPendingResult extends ResettableModel
{
    public String logo, title, isMember;
    public List<ContactItem> members;

    @Override
    public void reset()
    {
        logo = null;
        title = null;
        isMember = null;
        members = null;

        super.reset();
        onReset();
    }

}
