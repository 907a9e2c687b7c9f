/*
 * Gives the image loader a listener for contact photos; both hooks are empty.
 */
package module.influencer;

import com.d.a.l;

class ContactImageCallback implements l {
    final ContactsAdapter adapter;

    ContactImageCallback(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a() {

    }

    @Override
    public void b() {

    }
}
