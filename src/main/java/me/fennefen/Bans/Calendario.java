/*
 * Returns one field of the current local date or time as an int, chosen by a Tipos constant. Each
 * call reads a fresh Calendar.
 */
package me.fennefen.Bans;

import java.util.Calendar;

public class Calendario {

	public static enum Tipos{
		Segundos,
		Minutos,
		Hora,
		Dia,
		Mes,
		Ano;
	}
	
	public static int getData(Tipos c){
		switch(c){
		case Segundos:
			return Calendar.getInstance().get(Calendar.SECOND);
		case Minutos:
			return Calendar.getInstance().get(Calendar.MINUTE);
		case Hora:
			return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		case Dia:
			return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		case Mes:
			// Calendar.MONTH counts from zero, so adding 1 makes January 1 and December 12.
			return Calendar.getInstance().get(Calendar.MONTH)+1;
		case Ano:
			return Calendar.getInstance().get(Calendar.YEAR);
		}
		return 0;
		
		
	}
	
	
}
