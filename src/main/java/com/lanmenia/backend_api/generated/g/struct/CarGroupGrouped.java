/*
 * Extends a car group with a nested tree of child groups plus level and maxDepth numbers, all
 * decoded from the same JSON object. The constructor runs CarGroup's decoder for the inherited
 * fields, then its own fromJson for children, level and maxDepth. Each child is built by the same
 * constructor, so the tree is decoded recursively. Checked exceptions from decoding escape through
 * sneakyThrow because the override declares none.
 */
package com.lanmenia.backend_api.generated.g.struct;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CarGroupGrouped extends CarGroup {
	
	public List<CarGroupGrouped> children = new ArrayList<CarGroupGrouped>();
	public Integer level;
	public Integer maxDepth;

	/**
	 * Shadows CarGroup.noCheck. It governs only the check in this class's fromJson, while
	 * super.noCheck governs the inherited one.
	 */
	public boolean noCheck = false;

	public CarGroupGrouped() {
		_T = 1757;
		_CL = "G__CarGroupGrouped";
	}

	/**
	 * Order matters. The implicit CarGroup() call sets _T to 1035, so the CarGroup-side noCheck is
	 * turned on first to let CarGroup.fromJson accept _t 1757 and fill the inherited fields. Only
	 * then is _T set to 1757, so this class's fromJson, with its own noCheck still false, checks
	 * _t against 1757. For example, {_t:1757, id:4, level:2} gives id 4 and level 2, while
	 * {_t:1035} throws in the second call.
	 */
	public CarGroupGrouped(JSONObject jSONObject) throws Exception {
		super.noCheck = true;
		super.fromJson(jSONObject);
		
		this._T = 1757;
		this._CL = "G__CarGroupGrouped";
		fromJson(jSONObject);
	}

	@Override
	public void fromJson(JSONObject j) {
		// The override declares no checked exception. The type-check Exception and any failure
		// from nested child construction are therefore caught and rethrown unchanged, and callers
		// still receive them.
		try {
			if (j == null) return;
			if (!this.noCheck && j.has("_t") && j.optInt("_t") != this._T) throw new Exception("Undefined type " + this._T + "; Check your API SDK version!!!");
			if (j.has("children") && j.isNull("children") == false) {
				{
					JSONArray ja_children = j.optJSONArray("children");
					CarGroupGrouped f = this;
					for (int _i = 0; _i < ja_children.length(); _i++) {
						// Children use the constructor directly, not CarGroup.parse, so each
						// child's _t must be 1757 or absent or the recursion throws.
						f.children.add(new CarGroupGrouped(ja_children.optJSONObject(_i)));
					}
				}
			}
			// Missing level or maxDepth becomes 0 through optInt, never null.
			this.level = j.optInt("level");
			this.maxDepth = j.optInt("maxDepth");
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	// Rethrows any throwable unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
