package edu.garvenex.pfc.drsimo.fuoc.core;

import java.util.List;
import java.util.Map;

/**
 * Datos del Modelo que una acción entrega a la vista: objetos, listas y textos, por nombre.
 * 
 */
public class InstanciaModelo {
	private Map<String, ?> mapaObjs;
	private Map<String, List> mapaListObjs;
	private Map<String, String> mapaItems;

	public Map<String, ?> getMapaObjs() {
		return mapaObjs;
	}

	public void setMapaObjs(Map<String, ?> mapaObjs) {
		this.mapaObjs = mapaObjs;
	}

	public Map<String, List> getMapaListObjs() {
		return mapaListObjs;
	}

	public void setMapaListObjs(Map<String, List> mapaListObjs) {
		this.mapaListObjs = mapaListObjs;
	}

	public Map<String, String> getMapaItems() {
		return mapaItems;
	}

	public void setMapaItems(Map<String, String> mapaItems) {
		this.mapaItems = mapaItems;
	}
}
