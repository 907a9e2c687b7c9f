/*
 * Holds account details as public string fields that callers set and read directly; reset returns
 * each one to null.
 */
package module.account;

import module.common.model.ResettableModel;

/**
 * The account details that AccountInfoApi reads and ActivityAccountInfo shows and edits.
 */
@SuppressWarnings("serial")
public class AccountInfo extends ResettableModel {

	public String firstName;
	public String lastName;
	public String email;
	public String phone;
	public String carrier;
	public String address;
	public String address2;
	public String city;
	public String state;
	public String zip;
	public String gender;
	public String ethnicity;
	public String country;
	/**
	 * mCity, mState and mZipcode are kept apart from city, state and zip, and reset clears them
	 * too.
	 */
	public String mCity;
	public String mState;
	public String mZipcode;
	public String message;

	@Override
	public void reset() {
		firstName = null;
		lastName = null;
		email = null;
		phone = null;
		carrier = null;
		address = null;
		address2 = null;
		city = null;
		state = null;
		zip = null;
		gender = null;
		ethnicity = null;
		country = null;
		mCity = null;
		mState = null;
		mZipcode = null;
		message = null;
		// Runs only after every field is nulled, so the parent's reset and onReset already see an
		// empty account.
		super.reset();
		onReset();
	}
}
