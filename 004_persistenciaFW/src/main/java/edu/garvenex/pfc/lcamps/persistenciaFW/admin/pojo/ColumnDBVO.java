package edu.garvenex.pfc.lcamps.persistenciaFW.admin.pojo;

/**
 * Classe que conté les dades d'una columna d'un registre: nom, tipus, mètode
 * getter del bean, seqüència (buida si cap @Sequence no la posa) i si és la
 * clau primària.
 */
public class ColumnDBVO {

	private String name;
	private String type;
	private String method;
	private String sequence = "";
	private boolean primaryKey;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getSequence() {
		return sequence;
	}

	public void setSequence(String sequence) {
		this.sequence = sequence;
	}

	public boolean isPrimaryKey() {
		return primaryKey;
	}

	public void setPrimaryKey(boolean primaryKey) {
		this.primaryKey = primaryKey;
	}
}
