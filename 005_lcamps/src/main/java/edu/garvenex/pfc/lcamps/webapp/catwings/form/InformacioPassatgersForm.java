/*
 * Struts form for the passenger and payment step, extending SeleccioVolForm, whose fields it
 * inherits. It holds one flat property per page field instead of arrays: adult slots 1 to 5, child
 * slots 1 to 5 and infant slots 1 to 3. Each slot keeps its birth date as three separate strings.
 * It has no logic of its own, only fields and accessor pairs, so filling, checking and using the
 * values all happen elsewhere.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.form;

/**
 * Formulari de passatgers i pagament: els vols triats, el preu final, fins a 5 adults, 5 nens
 * i 3 infants, les dades de contacte i de la targeta, i el codi de la reserva creada.
 */
public class InformacioPassatgersForm extends SeleccioVolForm {

	/**
	 * ActionForm is Serializable, so this subclass also fixes its own serial id.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * An int can hold no fractional part, and it reads 0 until set.
	 */
	private int preuFinal;
	/**
	 * This stays null until a reservation code is set from outside.
	 */
	private String numReserva;
	/**
	 * The card type is free text, with no check against a list of allowed types.
	 */
	private String tipopagamenttarjeta;
	private String nomtitulartarjeta;
	/**
	 * The card number and CVV are strings, so leading zeros survive: "012" stays three digits,
	 * where an int would give 12.
	 */
	private String numtarjeta;
	private String cvvtarjeta;
	/**
	 * The expiry month and year are ints with no range check, and both read 0 until set.
	 */
	private int mesexpiracio;
	private int anyexpiracio;
	/**
	 * Each adult slot k has six fields: titol, nom, cognoms, and the day, month and year of birth.
	 * A slot never filled keeps null in all six.
	 */
	private String titoladult1;
	private String nomadult1;
	private String cognomsadult1;
	private String dianaixadult1;
	private String mesnaixadult1;
	private String anynaixadult1;
	private String titoladult2;
	private String nomadult2;
	private String cognomsadult2;
	private String dianaixadult2;
	private String mesnaixadult2;
	private String anynaixadult2;
	private String titoladult3;
	private String nomadult3;
	private String cognomsadult3;
	private String dianaixadult3;
	private String mesnaixadult3;
	private String anynaixadult3;
	private String titoladult4;
	private String nomadult4;
	private String cognomsadult4;
	private String dianaixadult4;
	private String mesnaixadult4;
	private String anynaixadult4;
	private String titoladult5;
	private String nomadult5;
	private String cognomsadult5;
	private String dianaixadult5;
	private String mesnaixadult5;
	private String anynaixadult5;
	/**
	 * Child slots have the same fields as adult slots, except that they have no title.
	 */
	private String nomnen1;
	private String cognomsnen1;
	private String dianaixnen1;
	private String mesnaixnen1;
	private String anynaixnen1;
	private String nomnen2;
	private String cognomsnen2;
	private String dianaixnen2;
	private String mesnaixnen2;
	private String anynaixnen2;
	private String nomnen3;
	private String cognomsnen3;
	private String dianaixnen3;
	private String mesnaixnen3;
	private String anynaixnen3;
	private String nomnen4;
	private String cognomsnen4;
	private String dianaixnen4;
	private String mesnaixnen4;
	private String anynaixnen4;
	private String nomnen5;
	private String cognomsnen5;
	private String dianaixnen5;
	private String mesnaixnen5;
	private String anynaixnen5;
	/**
	 * Infant slots add a viatgeamb value to the five child-style fields, one per infant.
	 */
	private String nominfant1;
	private String cognomsinfant1;
	private String dianaixinfant1;
	private String mesnaixinfant1;
	private String anynaixinfant1;
	private String viatgeamb1;
	private String nominfant2;
	private String cognomsinfant2;
	private String dianaixinfant2;
	private String mesnaixinfant2;
	private String anynaixinfant2;
	private String viatgeamb2;
	private String nominfant3;
	private String cognomsinfant3;
	private String dianaixinfant3;
	private String mesnaixinfant3;
	private String anynaixinfant3;
	private String viatgeamb3;
	private String titolcontacte;
	private String nomcontacte;
	private String cognomscontacte;
	private String adrecacontacte;
	private String poblaciocontacte;
	private String provinciacontacte;
	/**
	 * Unlike the int fields, this is an Integer, so a missing postal code stays null instead of
	 * becoming 0.
	 */
	private Integer cpcontacte;
	private String paiscontacte;
	/**
	 * The two phone fields are independent, and nothing here requires either one.
	 */
	private String telfcontacte;
	private String telfcontacte2;
	private String emailcontacte;

	/**
	 * The final price is returned as stored, with no sum made from the passenger counts.
	 */
	public int getPreuFinal() {
		return preuFinal;
	}

	public void setPreuFinal(int preuFinal) {
		this.preuFinal = preuFinal;
	}

	/**
	 * Returns null until setNumReserva has been called.
	 */
	public String getNumReserva() {
		return numReserva;
	}

	public void setNumReserva(String numReserva) {
		this.numReserva = numReserva;
	}

	/**
	 * Any text is accepted as the payment type.
	 */
	public String getTipopagamenttarjeta() {
		return tipopagamenttarjeta;
	}

	public void setTipopagamenttarjeta(String tipopagamenttarjeta) {
		this.tipopagamenttarjeta = tipopagamenttarjeta;
	}

	public String getNomtitulartarjeta() {
		return nomtitulartarjeta;
	}

	public void setNomtitulartarjeta(String nomtitulartarjeta) {
		this.nomtitulartarjeta = nomtitulartarjeta;
	}

	/**
	 * The number is kept as typed, spaces included, with no format or length check.
	 */
	public String getNumtarjeta() {
		return numtarjeta;
	}

	public void setNumtarjeta(String numtarjeta) {
		this.numtarjeta = numtarjeta;
	}

	/**
	 * A string keeps the CVV's leading zero, as in the example on the field.
	 */
	public String getCvvtarjeta() {
		return cvvtarjeta;
	}

	public void setCvvtarjeta(String cvvtarjeta) {
		this.cvvtarjeta = cvvtarjeta;
	}

	/**
	 * Month and year are plain ints, so 13 or 0 are stored without complaint.
	 */
	public int getMesexpiracio() {
		return mesexpiracio;
	}

	public void setMesexpiracio(int mesexpiracio) {
		this.mesexpiracio = mesexpiracio;
	}

	public int getAnyexpiracio() {
		return anyexpiracio;
	}

	public void setAnyexpiracio(int anyexpiracio) {
		this.anyexpiracio = anyexpiracio;
	}

	/**
	 * The accessors of adult slot 1 begin here. Every adult slot repeats the same six pairs in the
	 * same order: titol, nom, cognoms, dianaix, mesnaix, anynaix.
	 */
	public String getTitoladult1() {
		return titoladult1;
	}

	public void setTitoladult1(String titoladult1) {
		this.titoladult1 = titoladult1;
	}

	public String getNomadult1() {
		return nomadult1;
	}

	public void setNomadult1(String nomadult1) {
		this.nomadult1 = nomadult1;
	}

	public String getCognomsadult1() {
		return cognomsadult1;
	}

	public void setCognomsadult1(String cognomsadult1) {
		this.cognomsadult1 = cognomsadult1;
	}

	/**
	 * The birth parts stay separate strings, so "07", "03" and a year are kept as typed and never
	 * joined into a date here.
	 */
	public String getDianaixadult1() {
		return dianaixadult1;
	}

	public void setDianaixadult1(String dianaixadult1) {
		this.dianaixadult1 = dianaixadult1;
	}

	public String getMesnaixadult1() {
		return mesnaixadult1;
	}

	public void setMesnaixadult1(String mesnaixadult1) {
		this.mesnaixadult1 = mesnaixadult1;
	}

	public String getAnynaixadult1() {
		return anynaixadult1;
	}

	public void setAnynaixadult1(String anynaixadult1) {
		this.anynaixadult1 = anynaixadult1;
	}

	/**
	 * Adult slot 2 is used the same way as slot 1. Nothing links the slots, so slot 2 can hold
	 * values while slot 1 is empty.
	 */
	public String getTitoladult2() {
		return titoladult2;
	}

	public void setTitoladult2(String titoladult2) {
		this.titoladult2 = titoladult2;
	}

	public String getNomadult2() {
		return nomadult2;
	}

	public void setNomadult2(String nomadult2) {
		this.nomadult2 = nomadult2;
	}

	public String getCognomsadult2() {
		return cognomsadult2;
	}

	public void setCognomsadult2(String cognomsadult2) {
		this.cognomsadult2 = cognomsadult2;
	}

	public String getDianaixadult2() {
		return dianaixadult2;
	}

	public void setDianaixadult2(String dianaixadult2) {
		this.dianaixadult2 = dianaixadult2;
	}

	public String getMesnaixadult2() {
		return mesnaixadult2;
	}

	public void setMesnaixadult2(String mesnaixadult2) {
		this.mesnaixadult2 = mesnaixadult2;
	}

	public String getAnynaixadult2() {
		return anynaixadult2;
	}

	public void setAnynaixadult2(String anynaixadult2) {
		this.anynaixadult2 = anynaixadult2;
	}

	/**
	 * Adult slot 3 has the same six pairs, and its fields are independent of the other slots.
	 */
	public String getTitoladult3() {
		return titoladult3;
	}

	public void setTitoladult3(String titoladult3) {
		this.titoladult3 = titoladult3;
	}

	public String getNomadult3() {
		return nomadult3;
	}

	public void setNomadult3(String nomadult3) {
		this.nomadult3 = nomadult3;
	}

	public String getCognomsadult3() {
		return cognomsadult3;
	}

	public void setCognomsadult3(String cognomsadult3) {
		this.cognomsadult3 = cognomsadult3;
	}

	public String getDianaixadult3() {
		return dianaixadult3;
	}

	public void setDianaixadult3(String dianaixadult3) {
		this.dianaixadult3 = dianaixadult3;
	}

	public String getMesnaixadult3() {
		return mesnaixadult3;
	}

	public void setMesnaixadult3(String mesnaixadult3) {
		this.mesnaixadult3 = mesnaixadult3;
	}

	public String getAnynaixadult3() {
		return anynaixadult3;
	}

	public void setAnynaixadult3(String anynaixadult3) {
		this.anynaixadult3 = anynaixadult3;
	}

	/**
	 * Adult slot 4 has the same six pairs as the earlier adult slots.
	 */
	public String getTitoladult4() {
		return titoladult4;
	}

	public void setTitoladult4(String titoladult4) {
		this.titoladult4 = titoladult4;
	}

	public String getNomadult4() {
		return nomadult4;
	}

	public void setNomadult4(String nomadult4) {
		this.nomadult4 = nomadult4;
	}

	public String getCognomsadult4() {
		return cognomsadult4;
	}

	public void setCognomsadult4(String cognomsadult4) {
		this.cognomsadult4 = cognomsadult4;
	}

	public String getDianaixadult4() {
		return dianaixadult4;
	}

	public void setDianaixadult4(String dianaixadult4) {
		this.dianaixadult4 = dianaixadult4;
	}

	public String getMesnaixadult4() {
		return mesnaixadult4;
	}

	public void setMesnaixadult4(String mesnaixadult4) {
		this.mesnaixadult4 = mesnaixadult4;
	}

	public String getAnynaixadult4() {
		return anynaixadult4;
	}

	public void setAnynaixadult4(String anynaixadult4) {
		this.anynaixadult4 = anynaixadult4;
	}

	/**
	 * Adult slot 5 is the last adult slot. This form has no property for a sixth adult.
	 */
	public String getTitoladult5() {
		return titoladult5;
	}

	public void setTitoladult5(String titoladult5) {
		this.titoladult5 = titoladult5;
	}

	public String getNomadult5() {
		return nomadult5;
	}

	public void setNomadult5(String nomadult5) {
		this.nomadult5 = nomadult5;
	}

	public String getCognomsadult5() {
		return cognomsadult5;
	}

	public void setCognomsadult5(String cognomsadult5) {
		this.cognomsadult5 = cognomsadult5;
	}

	public String getDianaixadult5() {
		return dianaixadult5;
	}

	public void setDianaixadult5(String dianaixadult5) {
		this.dianaixadult5 = dianaixadult5;
	}

	public String getMesnaixadult5() {
		return mesnaixadult5;
	}

	public void setMesnaixadult5(String mesnaixadult5) {
		this.mesnaixadult5 = mesnaixadult5;
	}

	public String getAnynaixadult5() {
		return anynaixadult5;
	}

	public void setAnynaixadult5(String anynaixadult5) {
		this.anynaixadult5 = anynaixadult5;
	}

	/**
	 * The accessors of child slot 1 begin here. Each child slot has five pairs: nom, cognoms and
	 * the three birth parts, and no title.
	 */
	public String getNomnen1() {
		return nomnen1;
	}

	public void setNomnen1(String nomnen1) {
		this.nomnen1 = nomnen1;
	}

	public String getCognomsnen1() {
		return cognomsnen1;
	}

	public void setCognomsnen1(String cognomsnen1) {
		this.cognomsnen1 = cognomsnen1;
	}

	public String getDianaixnen1() {
		return dianaixnen1;
	}

	public void setDianaixnen1(String dianaixnen1) {
		this.dianaixnen1 = dianaixnen1;
	}

	public String getMesnaixnen1() {
		return mesnaixnen1;
	}

	public void setMesnaixnen1(String mesnaixnen1) {
		this.mesnaixnen1 = mesnaixnen1;
	}

	public String getAnynaixnen1() {
		return anynaixnen1;
	}

	public void setAnynaixnen1(String anynaixnen1) {
		this.anynaixnen1 = anynaixnen1;
	}

	/**
	 * Child slot 2 has the same five pairs as child slot 1.
	 */
	public String getNomnen2() {
		return nomnen2;
	}

	public void setNomnen2(String nomnen2) {
		this.nomnen2 = nomnen2;
	}

	public String getCognomsnen2() {
		return cognomsnen2;
	}

	public void setCognomsnen2(String cognomsnen2) {
		this.cognomsnen2 = cognomsnen2;
	}

	public String getDianaixnen2() {
		return dianaixnen2;
	}

	public void setDianaixnen2(String dianaixnen2) {
		this.dianaixnen2 = dianaixnen2;
	}

	public String getMesnaixnen2() {
		return mesnaixnen2;
	}

	public void setMesnaixnen2(String mesnaixnen2) {
		this.mesnaixnen2 = mesnaixnen2;
	}

	public String getAnynaixnen2() {
		return anynaixnen2;
	}

	public void setAnynaixnen2(String anynaixnen2) {
		this.anynaixnen2 = anynaixnen2;
	}

	/**
	 * Child slot 3 has the same five pairs, independent of the other child slots.
	 */
	public String getNomnen3() {
		return nomnen3;
	}

	public void setNomnen3(String nomnen3) {
		this.nomnen3 = nomnen3;
	}

	public String getCognomsnen3() {
		return cognomsnen3;
	}

	public void setCognomsnen3(String cognomsnen3) {
		this.cognomsnen3 = cognomsnen3;
	}

	public String getDianaixnen3() {
		return dianaixnen3;
	}

	public void setDianaixnen3(String dianaixnen3) {
		this.dianaixnen3 = dianaixnen3;
	}

	public String getMesnaixnen3() {
		return mesnaixnen3;
	}

	public void setMesnaixnen3(String mesnaixnen3) {
		this.mesnaixnen3 = mesnaixnen3;
	}

	public String getAnynaixnen3() {
		return anynaixnen3;
	}

	public void setAnynaixnen3(String anynaixnen3) {
		this.anynaixnen3 = anynaixnen3;
	}

	/**
	 * Child slot 4 has the same five pairs as the earlier child slots.
	 */
	public String getNomnen4() {
		return nomnen4;
	}

	public void setNomnen4(String nomnen4) {
		this.nomnen4 = nomnen4;
	}

	public String getCognomsnen4() {
		return cognomsnen4;
	}

	public void setCognomsnen4(String cognomsnen4) {
		this.cognomsnen4 = cognomsnen4;
	}

	public String getDianaixnen4() {
		return dianaixnen4;
	}

	public void setDianaixnen4(String dianaixnen4) {
		this.dianaixnen4 = dianaixnen4;
	}

	public String getMesnaixnen4() {
		return mesnaixnen4;
	}

	public void setMesnaixnen4(String mesnaixnen4) {
		this.mesnaixnen4 = mesnaixnen4;
	}

	public String getAnynaixnen4() {
		return anynaixnen4;
	}

	public void setAnynaixnen4(String anynaixnen4) {
		this.anynaixnen4 = anynaixnen4;
	}

	/**
	 * Child slot 5 is the last child slot, with the same five pairs.
	 */
	public String getNomnen5() {
		return nomnen5;
	}

	public void setNomnen5(String nomnen5) {
		this.nomnen5 = nomnen5;
	}

	public String getCognomsnen5() {
		return cognomsnen5;
	}

	public void setCognomsnen5(String cognomsnen5) {
		this.cognomsnen5 = cognomsnen5;
	}

	public String getDianaixnen5() {
		return dianaixnen5;
	}

	public void setDianaixnen5(String dianaixnen5) {
		this.dianaixnen5 = dianaixnen5;
	}

	public String getMesnaixnen5() {
		return mesnaixnen5;
	}

	public void setMesnaixnen5(String mesnaixnen5) {
		this.mesnaixnen5 = mesnaixnen5;
	}

	public String getAnynaixnen5() {
		return anynaixnen5;
	}

	public void setAnynaixnen5(String anynaixnen5) {
		this.anynaixnen5 = anynaixnen5;
	}

	/**
	 * The accessors of infant slot 1 begin here: five pairs like a child slot, followed by
	 * viatgeamb1.
	 */
	public String getNominfant1() {
		return nominfant1;
	}

	public void setNominfant1(String nominfant1) {
		this.nominfant1 = nominfant1;
	}

	public String getCognomsinfant1() {
		return cognomsinfant1;
	}

	public void setCognomsinfant1(String cognomsinfant1) {
		this.cognomsinfant1 = cognomsinfant1;
	}

	public String getDianaixinfant1() {
		return dianaixinfant1;
	}

	public void setDianaixinfant1(String dianaixinfant1) {
		this.dianaixinfant1 = dianaixinfant1;
	}

	public String getMesnaixinfant1() {
		return mesnaixinfant1;
	}

	public void setMesnaixinfant1(String mesnaixinfant1) {
		this.mesnaixinfant1 = mesnaixinfant1;
	}

	public String getAnynaixinfant1() {
		return anynaixinfant1;
	}

	public void setAnynaixinfant1(String anynaixinfant1) {
		this.anynaixinfant1 = anynaixinfant1;
	}

	/**
	 * viatgeamb is a free string for each infant. Nothing here checks it against the adult slots.
	 */
	public String getViatgeamb1() {
		return viatgeamb1;
	}

	public void setViatgeamb1(String viatgeamb1) {
		this.viatgeamb1 = viatgeamb1;
	}

	/**
	 * Infant slot 2 has the same six pairs, with viatgeamb2 last.
	 */
	public String getNominfant2() {
		return nominfant2;
	}

	public void setNominfant2(String nominfant2) {
		this.nominfant2 = nominfant2;
	}

	public String getCognomsinfant2() {
		return cognomsinfant2;
	}

	public void setCognomsinfant2(String cognomsinfant2) {
		this.cognomsinfant2 = cognomsinfant2;
	}

	public String getDianaixinfant2() {
		return dianaixinfant2;
	}

	public void setDianaixinfant2(String dianaixinfant2) {
		this.dianaixinfant2 = dianaixinfant2;
	}

	public String getMesnaixinfant2() {
		return mesnaixinfant2;
	}

	public void setMesnaixinfant2(String mesnaixinfant2) {
		this.mesnaixinfant2 = mesnaixinfant2;
	}

	public String getAnynaixinfant2() {
		return anynaixinfant2;
	}

	public void setAnynaixinfant2(String anynaixinfant2) {
		this.anynaixinfant2 = anynaixinfant2;
	}

	public String getViatgeamb2() {
		return viatgeamb2;
	}

	public void setViatgeamb2(String viatgeamb2) {
		this.viatgeamb2 = viatgeamb2;
	}

	/**
	 * Infant slot 3 is the last infant slot, with viatgeamb3 last.
	 */
	public String getNominfant3() {
		return nominfant3;
	}

	public void setNominfant3(String nominfant3) {
		this.nominfant3 = nominfant3;
	}

	public String getCognomsinfant3() {
		return cognomsinfant3;
	}

	public void setCognomsinfant3(String cognomsinfant3) {
		this.cognomsinfant3 = cognomsinfant3;
	}

	public String getDianaixinfant3() {
		return dianaixinfant3;
	}

	public void setDianaixinfant3(String dianaixinfant3) {
		this.dianaixinfant3 = dianaixinfant3;
	}

	public String getMesnaixinfant3() {
		return mesnaixinfant3;
	}

	public void setMesnaixinfant3(String mesnaixinfant3) {
		this.mesnaixinfant3 = mesnaixinfant3;
	}

	public String getAnynaixinfant3() {
		return anynaixinfant3;
	}

	public void setAnynaixinfant3(String anynaixinfant3) {
		this.anynaixinfant3 = anynaixinfant3;
	}

	public String getViatgeamb3() {
		return viatgeamb3;
	}

	public void setViatgeamb3(String viatgeamb3) {
		this.viatgeamb3 = viatgeamb3;
	}

	/**
	 * The contact accessors begin here. They are separate from the passenger slots and are not
	 * copied from adult 1.
	 */
	public String getTitolcontacte() {
		return titolcontacte;
	}

	public void setTitolcontacte(String titolcontacte) {
		this.titolcontacte = titolcontacte;
	}

	public String getNomcontacte() {
		return nomcontacte;
	}

	public void setNomcontacte(String nomcontacte) {
		this.nomcontacte = nomcontacte;
	}

	public String getCognomscontacte() {
		return cognomscontacte;
	}

	public void setCognomscontacte(String cognomscontacte) {
		this.cognomscontacte = cognomscontacte;
	}

	public String getAdrecacontacte() {
		return adrecacontacte;
	}

	public void setAdrecacontacte(String adrecacontacte) {
		this.adrecacontacte = adrecacontacte;
	}

	public String getPoblaciocontacte() {
		return poblaciocontacte;
	}

	public void setPoblaciocontacte(String poblaciocontacte) {
		this.poblaciocontacte = poblaciocontacte;
	}

	public String getProvinciacontacte() {
		return provinciacontacte;
	}

	public void setProvinciacontacte(String provinciacontacte) {
		this.provinciacontacte = provinciacontacte;
	}

	/**
	 * This may return null. A caller that unboxes it straight into an int would get a
	 * NullPointerException.
	 */
	public Integer getCpcontacte() {
		return cpcontacte;
	}

	public void setCpcontacte(Integer cpcontacte) {
		this.cpcontacte = cpcontacte;
	}

	public String getPaiscontacte() {
		return paiscontacte;
	}

	public void setPaiscontacte(String paiscontacte) {
		this.paiscontacte = paiscontacte;
	}

	/**
	 * The first phone is stored as text, so spaces, a leading plus sign and leading zeros are
	 * kept.
	 */
	public String getTelfcontacte() {
		return telfcontacte;
	}

	public void setTelfcontacte(String telfcontacte) {
		this.telfcontacte = telfcontacte;
	}

	/**
	 * The second phone is stored on its own and has no tie to the first.
	 */
	public String getTelfcontacte2() {
		return telfcontacte2;
	}

	public void setTelfcontacte2(String telfcontacte2) {
		this.telfcontacte2 = telfcontacte2;
	}

	/**
	 * The email is free text and is not checked for format here.
	 */
	public String getEmailcontacte() {
		return emailcontacte;
	}

	public void setEmailcontacte(String emailcontacte) {
		this.emailcontacte = emailcontacte;
	}

}
