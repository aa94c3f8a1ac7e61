package edu.garvenex.pfc.lcamps.persistenciaFW.utils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

/**
 * Classe utility amb mètodes per llegir i escriure fitxers.
 */
public class FileUtils {

	/**
	 * Retorna el stream del recurs indicat buscat amb el classloader del fil actual,
	 * o null si no hi és.
	 * @param filename
	 * @return
	 */
	public static InputStream getFileAsStreamFromClassLoader(String filename) {
		return Thread.currentThread().getContextClassLoader().getResourceAsStream(filename);
	}

	/**
	 * Retorna la ruta de la carpeta del package dins del directori base.
	 * @param baseDir
	 * @param packageName
	 * @return
	 */
	public static String getFolderBase(String baseDir, String packageName) {
		return baseDir + File.separator + packageName.replace('.', File.separatorChar);
	}

	/**
	 * Esborra la carpeta i tot el seu contingut, si existeix.
	 * @param folder
	 */
	public static void deleteFolder(File folder) {
		File[] files = folder.listFiles();
		if (files != null) {
			for (File file : files) {
				deleteFolder(file);
			}
		}
		folder.delete();
	}

	/**
	 * Crea el fitxer dins de la carpeta (que es crea si no existeix) i en retorna el writer.
	 * @param folder
	 * @param name
	 * @return
	 * @throws IOException
	 */
	public static BufferedWriter createFile(File folder, String name) throws IOException {
		folder.mkdirs();
		return new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(folder, name)), StandardCharsets.UTF_8));
	}
}
