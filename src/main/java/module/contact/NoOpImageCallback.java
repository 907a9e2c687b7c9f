/*
 * Image loader callback with empty bodies, used where load results need no reaction.
 */
package module.contact;

class NoOpImageCallback implements com.d.a.l {

	final ContactListAdapter owner;
	
	NoOpImageCallback(ContactListAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public void a() {
	}

	@Override
	public void b() {
	}

}
